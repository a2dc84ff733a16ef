package ru.galbevo.tablet.ui.profile.blurDialog

/** AGSL: passes on what is drawn behind, the input shader named "content". */
const val GET_BEHIND_CANVAS = """
uniform shader content;

half4 main(float2 coord) {
    return content.eval(coord);
}
"""

/** AGSL: tints "content" with "color", its alpha giving the strength of the tint. */
const val SET_COLOR_FILTER = """
uniform shader content;
uniform float4 color;

half4 main(float2 coord) {
    half4 behind = content.eval(coord);
    return half4(mix(behind.rgb, half3(color.rgb), half(color.a)), behind.a);
}
"""
