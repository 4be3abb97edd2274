// Stand-in for InMobi's AdConfig (only passed around).
package com.inmobi.commons.core.configs

class AdConfig
