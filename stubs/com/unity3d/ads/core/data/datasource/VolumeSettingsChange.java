// Stand-in for Unity Ads' VolumeSettingsChange (SDK not served); only passed along.
package com.unity3d.ads.core.data.datasource;

public class VolumeSettingsChange {}
