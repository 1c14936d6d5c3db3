// Stand-in for the ZBar barcode scanner's me.dm7.barcodescanner.zbar.Result (the scanner needs a camera
// and native code, which no host here has): the text of one scanned code.
package me.dm7.barcodescanner.zbar;

public class Result {

    private final String contents;

    public Result(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
