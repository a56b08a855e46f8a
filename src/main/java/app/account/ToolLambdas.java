/*
 * Keeps four Modifier instances for tools, built once at class load, each from a fixed key and a
 * PaletteComposables content object.
 */
package app.account;

import i0.Modifier;

public abstract class ToolLambdas {

    public static final Modifier toolDropLambda;

    public static final Modifier toolPickLambda = new Modifier(1858092595, PaletteComposables.toolPickContent, false);

    public static final Modifier toolResizeLambda;

    static {
        toolDropLambda = new Modifier(-1306088076, PaletteComposables.toolDropContent, false);
        // Java allows a static block to assign a field declared further down the class, so
        // toolMoveLambda is set here.
        toolMoveLambda = new Modifier(1468129436, PaletteComposables.toolMoveContent, false);
        toolResizeLambda = new Modifier(1527350173, PaletteComposables.toolResizeContent, false);
    }

    public static final Modifier toolMoveLambda;
}
