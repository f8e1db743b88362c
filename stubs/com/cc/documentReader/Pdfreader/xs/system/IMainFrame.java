// Plain stand-in for the office engine (a document renderer, not rebuilt here).
package com.cc.documentReader.Pdfreader.xs.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

// The frame that hosts a MainControl: the control calls back into it while and after it opens a
// file. What the stand-in never calls is a default method.
public interface IMainFrame {
    Activity getActivity();

    String getTXTDefaultEncode();

    Object getViewBackground();

    void openFileFinish();

    void changePage(int current, int count);

    void error(int errorcode);

    default void changePage() {
    }

    default byte getPageListViewMovingPosition() {
        return 0;
    }

    default int getTopBarHeight() {
        return 0;
    }

    default int getBottomBarHeight() {
        return 0;
    }

    default void updateViewImages(List<Integer> indexs) {
    }

    default void changeZoom() {
    }

    default boolean isPopUpErrorDlg() {
        return false;
    }

    default boolean isChangePage() {
        return true;
    }

    default boolean isTouchZoom() {
        return false;
    }

    default boolean isShowZoomingMsg() {
        return false;
    }

    default boolean isDrawPageNumber() {
        return false;
    }

    default boolean isThumbnail() {
        return false;
    }

    default void setThumbnail(boolean v) {
    }

    default boolean isWriteLog() {
        return false;
    }

    default void setWriteLog(boolean writeLog) {
    }

    default boolean isShowTXTEncodeDlg() {
        return false;
    }

    default boolean isShowPasswordDlg() {
        return false;
    }

    default boolean isShowFindDlg() {
        return false;
    }

    default boolean isShowProgressBar() {
        return false;
    }

    default void fullScreen(boolean fullscreen) {
    }

    default boolean doActionEvent(int actionID, Object obj) {
        return false;
    }

    default void completeLayout() {
    }

    default void setFindBackForwardState(boolean state) {
    }

    default String getAppName() {
        return null;
    }

    default String getLocalString(String key) {
        return key;
    }

    default File getTemporaryDirectory() {
        return null;
    }

    default byte getWordDefaultView() {
        return 0;
    }

    default void showProgressBar(boolean b) {
    }

    default boolean isIgnoreOriginalSize() {
        return false;
    }

    default void setIgnoreOriginalSize(boolean ignoreOriginalSize) {
    }

    default boolean isZoomAfterLayoutForWord() {
        return false;
    }

    default void dispose() {
    }

    default void updateToolsbarStatus() {
    }

    default boolean onEventMethod(View view, MotionEvent event, MotionEvent event2, float arg3, float arg4,
                                  byte arg5) {
        return false;
    }
}
