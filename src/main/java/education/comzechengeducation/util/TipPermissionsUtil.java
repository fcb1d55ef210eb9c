package education.comzechengeducation.util;

import android.content.Context;

import education.comzechengeducation.widget.dialog.TopPermissionsDialog;

public class TipPermissionsUtil {
    /**
     * Holds only the most recent dialog. A second show dismisses the earlier dialog before
     * replacing the reference.
     */
    public static TopPermissionsDialog permissionDialog;
    public static void showPermissionTip(Context context, String buttonText, String tipMsg){
        dismissPermissionTip();
        permissionDialog = new TopPermissionsDialog(context);
        permissionDialog.show();
        // setData is applied after show.
        permissionDialog.setData(buttonText, tipMsg);
    }

    public static void dismissPermissionTip(){
        if(permissionDialog != null){
            permissionDialog.dismiss();
        }
    }
}
