/*
 * Binds ScannerPanel's header views, back button and scanner view by id from the given source and
 * attaches the back click listener; reset clears the four fields.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.ButterKnife;

import com.dalbenex.app.R;


public class ScannerPanel$$ViewInjector implements ButterKnife.Injector<ScannerPanel> {
    @Override // butterknife.ButterKnife.Injector
    public void inject(ButterKnife.Finder finder, ScannerPanel target, Object source) {
        target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
        target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        // The back button is looked up once and serves both as the navigationButton field and as
        // the click target.
        View view = finder.findRequiredView(source, R.id.header_back_button, "field 'navigationButton' and method 'onHeaderBackButtonClick'");
        target.navigationButton = finder.castView(view, R.id.header_back_button, "field 'navigationButton'");
        view.setOnClickListener(new ScannerBackClickListener(this, target));
        // castView casts the found view to the field's type, so the layout must hold a
        // ZBarScannerView under this id.
        target.zBarScannerView = finder.castView(finder.findRequiredView(source, R.id.zbar_scanner_view, "field 'zBarScannerView'"), R.id.zbar_scanner_view, "field 'zBarScannerView'");
    }

    @Override // butterknife.ButterKnife.Injector
    public void reset(ScannerPanel target) {
        // Only the fields are cleared; the click listener stays on the back button view.
        target.headerBackground = null;
        target.headerTitle = null;
        target.navigationButton = null;
        target.zBarScannerView = null;
    }
}
