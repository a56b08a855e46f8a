// Stand-in for Android Compose's ShaderBrush of a platform shader (android.graphics.Shader, here a RuntimeShader):
// this host runs no platform shaders, so the brush paints a plain light grey where the shader would draw.
package androidx.compose.ui.graphics

fun ShaderBrush(shader: android.graphics.Shader): Brush = SolidColor(Color.LightGray)
