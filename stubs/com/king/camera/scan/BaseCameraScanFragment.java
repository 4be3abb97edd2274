// Stand-in for com.king.camera.scan.BaseCameraScanFragment (camera-scan library; the served artifact needs an
// older CameraX and names its fields differently): its (obfuscated) camera scan and flashlight view.
package com.king.camera.scan;

import android.view.View;

public abstract class BaseCameraScanFragment<T> {
    public CameraScan ZAAZzZ;
    public View ZzZZAA;
}
