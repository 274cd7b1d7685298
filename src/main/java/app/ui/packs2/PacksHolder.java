/*
 * Declares no members; VideoAdPackDownloader takes one in its constructor, and its factory passes
 * null.
 */
package app.ui.packs2;

public class PacksHolder {

}
