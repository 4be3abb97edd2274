// Stand-in for an SDK click action (widget.ClickAction, guarded by the crash shield at its call): run() does the click's work.
package widget;

public class ClickAction implements Runnable {
    @Override public void run() {}
}
