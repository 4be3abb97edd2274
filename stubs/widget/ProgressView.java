// Stand-in for a Material internal progress view (widget.ProgressView): setProgress(float) takes the animated value.
package widget;

public class ProgressView {
    public void setProgress(float progress) {}
}
