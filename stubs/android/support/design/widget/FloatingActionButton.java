// Stand-in for the design library's FloatingActionButton: a Button, so it shows the word and
// background its layout gives it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button here, unlike the real one, which is an ImageButton.
 */
public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
