/*
 * Forwards loadCity2Info, which takes no arguments, to a LoadCity2InfoModel built once from the
 * LoadCity2InfoView given to the constructor.
 */
package com.brivadex.qm.cinema2.presenter

import com.brivadex.qm.cinema2.model.LoadCity2InfoModel
import com.brivadex.qm.cinema2.view.LoadCity2InfoView

class CinameMainPresenter constructor(loadCity2InfoView: LoadCity2InfoView) {

    private var loadCity2InfoModel: LoadCity2InfoModel = LoadCity2InfoModel(loadCity2InfoView)

    fun loadCity2Info(){

        loadCity2InfoModel.loadCity2Info()

    }


}
