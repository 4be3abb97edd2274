// Stand-in for AppCompat's WindowDecorActionBar update listener (compat.ViewUpdateListener): the action bar it belongs to.
package compat;

public class ViewUpdateListener {
    public Object owner;
}
