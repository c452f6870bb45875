/*
 * Abstract holder of a grid cell's column, row, column span, row span and list position; layout
 * code reads and writes each value through these accessors, and the class keeps no state of its
 * own.
 */
package adapter;

/**
 * A cell's place in the grid: its column (X), row (Y), span in columns (Width) and rows (Height),
 * and its position in the list.
 */
public abstract class CellSize {
    public abstract int getWidth();

    public abstract void setWidth(int width);

    public abstract int getHeight();

    public abstract void setHeight(int height);

    public abstract int getX();

    public abstract void setX(int x);

    public abstract int getY();

    public abstract void setY(int y);

    public abstract int getPos();

    public abstract void setPos(int pos);
}
