/*
 * Search bar inflated from a layout: an input with a search IME action, a clear icon, a search
 * button and an optional address row, each forwarding to a listener set by the caller. Text
 * changes drive the clear icon's visibility and report emptiness through EmptyContentListener. The
 * search button and the Enter key both send the current text to SearchViewListener, and only the
 * key path is rate-limited by canSearch. Listeners may stay null, since every callback checks
 * before calling.
 */
package com.melrevan.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.zsh.jr_ui_library.R;

import java.util.Timer;
import java.util.TimerTask;

public class UISearchView extends LinearLayout implements View.OnKeyListener {
    public EditText editText;
    public ImageView searchDelete;
    public LinearLayout llAddress;
    public TextView tvAddress;
    UISearchView.SearchViewListener searchViewListener;
    UISearchView.EmptyContentListener deleteListener;
    UISearchView.AddressListener addressListener;
    /**
     * Cleared on an accepted Enter and set back by a timer thread two seconds later; the search
     * button ignores it.
     */
    boolean canSearch = true;
    TextView search;

    public UISearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.ui_search_item, this);
        search = findViewById(R.id.tv_search);
        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchViewListener != null) {
                    searchViewListener.searchViewCallText("" + editText.getText());
                }
            }
        });
        searchDelete = findViewById(R.id.search_delete);
        searchDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.deleteContent();
                }
                // setText also runs the watcher, which sees empty text and calls deleteContent a
                // second time.
                editText.setText("");
            }
        });
        editText = findViewById(R.id.inputSearch);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnKeyListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, including text cleared by setContent or the clear icon, hides the
                // icon and notifies deleteListener; any other text shows it.
                if (TextUtils.isEmpty("" + editText.getText())) {
                    searchDelete.setVisibility(GONE);
                    if (deleteListener != null) {
                        deleteListener.deleteContent();
                    }
                } else {
                    searchDelete.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        llAddress = findViewById(R.id.llAddress);
        tvAddress = findViewById(R.id.tvAddress);
        tvAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initAddress();
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only an Enter key-down while canSearch is true is handled here; every other event,
        // including Enter during the two-second wait, returns the result of the view's onKeyUp.
        if (!canSearch || keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyUp(keyCode, event);
        }
        // Ignore further Enter presses for two seconds to avoid repeated searches
        canSearch = false;
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                canSearch = true;
            }
        };
        timer.schedule(task, 2000);

        // After the guard above keyCode is always Enter here, so this case runs and the event is
        // consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                if (searchViewListener != null) {
                    searchViewListener.searchViewCallText("" + editText.getText());
                }
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 获取输入框回调接口
     */
    public interface SearchViewListener {
        void searchViewCallText(String searchText);
    }

    /**
     * 获取输入框回调接口
     */
    public void setSearchViewListener(UISearchView.SearchViewListener l) {
        searchViewListener = l;
    }


    public interface EmptyContentListener {
        void deleteContent();
    }

    public void setEmptyContentListener(UISearchView.EmptyContentListener l) {
        deleteListener = l;
    }

    public String getContent() {
        return "" + editText.getText();
    }

    /**
     * Clearing first makes the watcher see empty text, so deleteContent fires even when new
     * content is set, and the icon shows again for non-empty content.
     */
    public void setContent(String content) {
        editText.setText("");
        editText.setText(content);
    }

    public void setAddressVisible() {
        llAddress.setVisibility(VISIBLE);
    }

    public void setAddressGone() {
        llAddress.setVisibility(GONE);
    }

    public void setAddressContent(String content) {
        tvAddress.setText(content);
    }

    public interface AddressListener {
        void addressListener();
    }

    /**
     * Called by the address text's click and usable directly; it only forwards to AddressListener.
     */
    public void initAddress() {
        if (addressListener != null) {
            addressListener.addressListener();
        }
    }

    public void setAddressListener(UISearchView.AddressListener l) {
        addressListener = l;
    }

    /**
     * Shows the search button; no method here hides it, so its starting visibility comes from the
     * layout.
     */
    public void setTvSearchVisible() {
        search.setVisibility(VISIBLE);
    }
}
