/*
 * Finds the PDF view and the title view by id and stores them into the activity's fields, then
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * and findRequiredViewAsType throws if a view is missing or of another type.
 */
package education.comzechengeducation.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class PdfActicity_ViewBinding implements Unbinder {
  private PdfActicity target;

  @UiThread
  public PdfActicity_ViewBinding(PdfActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActicity_ViewBinding(PdfActicity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActicity target = this.target;
    // A second unbind fails because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.titleView = null;
  }
}
