/*
 * Keeps one static progress dialog built from the progress layout: show creates it and stores its
 * bar, and setProgress and dismiss act on those stored references, so they need show to have run
 * first.
 */
package com.melrevan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.sh.zsh.jr_ui_library.R;

public class DownProgressDialog {
    private static Dialog downloadDialog;
    private static ProgressBar mProgress;
    public static void show(Context context,String title)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.progress, null);
        mProgress = v.findViewById(R.id.progress);
        builder.setView(v);
        // Each call overwrites both fields with the new dialog and bar, and taps outside the
        // dialog do not close it.
        downloadDialog = builder.create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
    }
    public static void setProgress(int progress)
    {
        mProgress.setProgress(progress);
    }

    public static void dismiss()
    {
        downloadDialog.dismiss();
    }
}
