/**
 * Steps a three-cell selection with two key flags, wrapping between 0 and 2, or sets it from the
 * mouse column while a click is armed. On pointer release it starts a highlight inside the area or
 * clears the selection outside it.
 */
public final class CursorScanner extends Widget implements Updatable {

    @Override
    public final void advance() {
        // Fallback used when the computed column is beyond 2.
        int selected = 2;
        super.advance();
        if (Input.keys[6]) {
            selectedIndex++;
            if (selectedIndex >= 3) {
                selectedIndex = 0;
            }
        }
        if (Input.keys[4]) {
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = 2;
            }
        }
        if (app.io.Input.clickArmed
                && Input.isMouseInside(x, y, (cellWidth + spacing) * 3, height)) {
            // Column under the mouse
            int column = (app.io.Input.x - x) / (cellWidth + spacing);
            if (column <= 2) {
                selected = column;
            }
            if (selected < 0) {
                selected = 0;
            }
            selectedIndex = selected;
        }
        if (app.io.Input.pointerReleased) {
            if (Input.isMouseInside(x, y, (cellWidth + spacing) * 3, height)) {
                highlightTimer = 5;
            } else {
                // -1 marks that no cell is selected.
                selectedIndex = -1;
            }
        }
        // Clearing input here keeps the same keys and clicks from acting again on the next
        // advance.
        Input.clearKeys();
        Input.clearMouse();
    }

}
