/*
 * Callback that receives the Report chosen by a click.
 */
package io.fruitful.dorsal.ui.view;

import io.fruitful.dorsal.data.entity.Report;

public interface MyOnItemClickReportListener {
    void onClick(Report report);
}
