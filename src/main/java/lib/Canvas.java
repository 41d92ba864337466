package lib;

import javax.microedition.lcdui.Graphics;

/**
 * An lcdui Canvas whose key and paint events reach the project's hooks.
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas {
    protected void keyPressed(int key) {
        leyPressed(key);
    }

    protected void keyReleased(int key) {
        leyReleased(key);
    }

    protected void paint(Graphics g) {
        PAINT(g);
    }

    protected void leyPressed(int key) {
    }

    protected void leyReleased(int key) {
    }

    protected void PAINT(Graphics g) {
    }
}
