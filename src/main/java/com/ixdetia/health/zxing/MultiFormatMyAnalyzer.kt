package com.ixdetia.health.zxing

import com.king.zxing.DecodeConfig
import com.king.zxing.analyze.MultiFormatAnalyzer

/**
 * Decodes the formats that its DecodeConfig names.
 */
class MultiFormatMyAnalyzer(config: DecodeConfig?) : MultiFormatAnalyzer(config)
