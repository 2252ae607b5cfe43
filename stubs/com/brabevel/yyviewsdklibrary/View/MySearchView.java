// Stand-in for the view library's MySearchView: a MyEditView whose keyboard action key is "search";
// it reports text changes and the search key through MyEditView's listener.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

public class MySearchView extends MyEditView {

    public MySearchView(Context context) {
        this(context, null);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
