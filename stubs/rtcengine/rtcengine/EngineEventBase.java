// Stand-in for the UCloud RTC SDK's rtcengine.EngineEventBase: the marker type of engine event listeners.
package rtcengine;

public interface EngineEventBase {
}
