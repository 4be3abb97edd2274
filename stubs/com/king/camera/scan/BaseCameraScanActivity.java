// Stand-in for com.king.camera.scan.BaseCameraScanActivity (camera-scan library; the served artifact needs an
// older CameraX and names its fields differently): its (obfuscated) camera scan and flashlight view.
package com.king.camera.scan;

import android.view.View;

public abstract class BaseCameraScanActivity<T> {
    public CameraScan sazZs;
    public View ZAAZzZ;
}
