// Stand-in for the charty chart library's line settings (com.lormevo.charty), not the library.
package com.lormevo.charty.line.config

/**
 * How the line is drawn. The app uses the defaults only, so it holds no settings.
 */
class LineConfig
