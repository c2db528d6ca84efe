package removebg.editor.state;

/** A piece of a brush stroke, in the image's own pixels: a Line or a Circle. */
public abstract class StrokeShape {
}
