package app.di2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * material3's Icon for Java callers: Java can't call Icon by its JVM name (the Color parameter
 * mangles it), so here the tint comes as a packed Color.
 */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) {
    androidx.compose.material3.Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}
