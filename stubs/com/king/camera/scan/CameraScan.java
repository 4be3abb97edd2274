// Stand-in for com.king.camera.scan.CameraScan (camera-scan library): the torch state and switch.
package com.king.camera.scan;

public abstract class CameraScan {
    public abstract boolean isTorchEnabled();
    public abstract void enableTorch(boolean torch);
}
