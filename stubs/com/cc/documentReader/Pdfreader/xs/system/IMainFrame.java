// Plain stand-in for the office engine (a renderer, not rebuilt): skeleton.
package com.cc.documentReader.Pdfreader.xs.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

public interface IMainFrame {
    Activity getActivity();
    boolean doActionEvent(int actionID, Object obj);
    void openFileFinish();
    void updateToolsbarStatus();
    void setFindBackForwardState(boolean state);
    int getBottomBarHeight();
    int getTopBarHeight();
    String getAppName();
    File getTemporaryDirectory();
    boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float xValue, float yValue, byte eventMethodType);
    void changeZoom();
    void changePage();
    void changePage(int current, int count);
    void completeLayout();
    boolean isDrawPageNumber();
    boolean isShowZoomingMsg();
    boolean isPopUpErrorDlg();
    boolean isShowPasswordDlg();
    boolean isShowProgressBar();
    boolean isShowFindDlg();
    boolean isShowTXTEncodeDlg();
    String getTXTDefaultEncode();
    byte getWordDefaultView();
    String getLocalString(String resName);
    boolean isZoomAfterLayoutForWord();
    boolean isChangePage();
    void setWriteLog(boolean saveLog);
    boolean isWriteLog();
    void setThumbnail(boolean isThumbnail);
    boolean isThumbnail();
    Object getViewBackground();
    void setIgnoreOriginalSize(boolean ignoreOriginalSize);
    boolean isIgnoreOriginalSize();
    byte getPageListViewMovingPosition();
    void fullScreen(boolean fullscreen);
    void showProgressBar(boolean visible);
    void updateViewImages(List<Integer> viewList);
    boolean isTouchZoom();
    void error(int errorCode);
    void dispose();
}
