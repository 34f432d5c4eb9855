/*
 * Builds a plain dialog whose only content is a list of reports, one per row, and shows it when
 * showDialog is called.
 */
package io.fruitful.dorsal.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.fruitful.dorsal.data.entity.Report;

import java.util.List;

public class ListViewReportMapDialog {

    private ListView listView;
    private Context context;
    private View view;
    private Dialog dialog;

    private List<Report> report;

    public ListViewReportMapDialog(Context context, List<Report> report) {
        this.context = context;
        this.report = report;
        // setupDialog must run first, because it creates listView, which setupListView then fills.
        setupDialog();
        setupListView();
    }

    public void showDialog(){
        dialog.show();
    }

    private void setupDialog(){
        dialog = new Dialog(context);
        listView = new ListView(context);
        view = listView;
        dialog.setContentView(view);
    }

    private void setupListView(){
        // Each row shows the text from a Report's toString, in the platform's one-line list item
        // layout.
        ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, report);
        listView.setAdapter(adapter);

    }


}
