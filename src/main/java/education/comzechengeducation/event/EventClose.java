/*
 * Carries an enabled flag; the no-argument constructor explicitly sets it to false.
 */
package education.comzechengeducation.event;

public class EventClose {

    public boolean enabled;

    public EventClose(){
        enabled = false;
    }

    public EventClose(boolean isClose){
        this.enabled = isClose;
    }

}
