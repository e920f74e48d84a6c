/*
 * Supplies LoadDyDetailPresenter under the dagger Factory contract from five view providers.
 * create stores them, and get pulls one view from each and passes them to newInstance. newInstance
 * calls the presenter constructor with the views in the same order. No presenter is cached between
 * calls.
 */
package com.brivadex.qm.my.presenter;

import com.brivadex.qm.explore.view.DoZanFromDyView;
import com.brivadex.qm.my.view.DoZamCommentView;
import com.brivadex.qm.my.view.DyDetailInfoView;
import com.brivadex.qm.my.view.OnReportInfoView;
import com.brivadex.qm.my.view.UserAttenView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadDyDetailPresenter_Factory implements Factory<LoadDyDetailPresenter> {
  private final Provider<DyDetailInfoView> detailInfoViewProvider;

  private final Provider<DoZanFromDyView> doZanFromDyViewProvider;

  private final Provider<DoZamCommentView> doZamCommentViewProvider;

  private final Provider<UserAttenView> userAttenViewProvider;

  /**
   * Provides the report view, which is passed last to the presenter constructor.
   */
  private final Provider<OnReportInfoView> infoViewProvider;

  public LoadDyDetailPresenter_Factory(
      Provider<DyDetailInfoView> detailInfoViewProvider,
      Provider<DoZanFromDyView> doZanFromDyViewProvider,
      Provider<DoZamCommentView> doZamCommentViewProvider,
      Provider<UserAttenView> userAttenViewProvider,
      Provider<OnReportInfoView> infoViewProvider) {
    this.detailInfoViewProvider = detailInfoViewProvider;
    this.doZanFromDyViewProvider = doZanFromDyViewProvider;
    this.doZamCommentViewProvider = doZamCommentViewProvider;
    this.userAttenViewProvider = userAttenViewProvider;
    this.infoViewProvider = infoViewProvider;
  }

  /**
   * Calls get on all five providers every time, in constructor order: detail, doZan on the item,
   * doZan on a comment, atten, then report. Each call therefore yields a separate presenter with
   * its own five models.
   */
  @Override
  public LoadDyDetailPresenter get() {
    return newInstance(
        detailInfoViewProvider.get(),
        doZanFromDyViewProvider.get(),
        doZamCommentViewProvider.get(),
        userAttenViewProvider.get(),
        infoViewProvider.get());
  }

  public static LoadDyDetailPresenter_Factory create(
      Provider<DyDetailInfoView> detailInfoViewProvider,
      Provider<DoZanFromDyView> doZanFromDyViewProvider,
      Provider<DoZamCommentView> doZamCommentViewProvider,
      Provider<UserAttenView> userAttenViewProvider,
      Provider<OnReportInfoView> infoViewProvider) {
    return new LoadDyDetailPresenter_Factory(
        detailInfoViewProvider,
        doZanFromDyViewProvider,
        doZamCommentViewProvider,
        userAttenViewProvider,
        infoViewProvider);
  }

  /**
   * Lets a caller that already holds the five views build a presenter without providers.
   */
  public static LoadDyDetailPresenter newInstance(
      DyDetailInfoView dyDetailInfoView,
      DoZanFromDyView doZanFromDyView,
      DoZamCommentView doZamCommentView,
      UserAttenView userAttenView,
      OnReportInfoView onReportInfoView) {
    return new LoadDyDetailPresenter(
        dyDetailInfoView,
        doZanFromDyView,
        doZamCommentView,
        userAttenView,
        onReportInfoView);
  }
}
