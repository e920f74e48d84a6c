/*
 * Drives an article list screen. It owns a banner model and an article model, each bound to a view
 * supplied to the constructor, and turns a page number and search key into an ArticleSubBean
 * query. loadArticle and loadMoreArticle build identical queries and differ only in which model
 * method receives them. Results therefore reach the view through separate first-page and
 * more-pages callbacks.
 */
package com.brivadex.qm.pingan.presenter;

import com.brivadex.qm.booking.model.LoadBannerModel;
import com.brivadex.qm.booking.view.LoadBannerView;
import com.brivadex.qm.pingan.bean.ArticleSubBean;
import com.brivadex.qm.pingan.model.LoadArticleModel;
import com.brivadex.qm.pingan.view.LoadArticleDataView;

public class ArticleFragmentPresenter {

    LoadBannerModel bannerModel;
    LoadArticleModel articleModel;

    public ArticleFragmentPresenter(LoadBannerView loadBannerView, LoadArticleDataView loadArticleDataView) {
        bannerModel = new LoadBannerModel(loadBannerView);
        articleModel = new LoadArticleModel(loadArticleDataView);
    }

    /**
     * pageType is forwarded unchanged to the banner model.
     */
    public void loadBanner(int pageType) {
        bannerModel.loadBanner(pageType);
    }

    /**
     * Page size is fixed at 10 and type at "0". For example, pageNum 2 with searchKey "" gives
     * page current 2, size 10, and a condition of type "0" with no title, which is an unfiltered
     * second page.
     */
    public void loadArticle(int pageNum, String searchKey, boolean isRefresh) {
        ArticleSubBean articleSubBean = new ArticleSubBean();
        ArticleSubBean.Page page = new ArticleSubBean.Page();
        page.setCurrent(pageNum);
        page.setSize(10);
        articleSubBean.setPage(page);
        ArticleSubBean.Condition condition = new ArticleSubBean.Condition();
        condition.setType("0");
        // A null or empty key leaves title unset so no title filter is sent. Any other string,
        // including whitespace, is sent as is.
        if (searchKey != null && !searchKey.equals("")) {
            condition.setTitle(searchKey);
        }
        articleSubBean.setCondition(condition);
        articleModel.loadArticleData(articleSubBean, isRefresh);
    }


    /**
     * Same query as loadArticle; the caller supplies the next page number, since nothing here
     * tracks paging.
     */
    public void loadMoreArticle(int pageNum, String searchKey, boolean isRefresh) {
        ArticleSubBean articleSubBean = new ArticleSubBean();
        ArticleSubBean.Page page = new ArticleSubBean.Page();
        page.setCurrent(pageNum);
        page.setSize(10);
        articleSubBean.setPage(page);
        ArticleSubBean.Condition condition = new ArticleSubBean.Condition();
        condition.setType("0");
        if (searchKey != null && !searchKey.equals("")) {
            condition.setTitle(searchKey);
        }
        articleSubBean.setCondition(condition);
        articleModel.loadMoreArticleData(articleSubBean, isRefresh);
    }

}
