/*
 * Binds board-secretary Q&A entries to rows and supports load-more paging through LoadMoreModule.
 * Each field falls back to "--" when null.
 */
package com.example.marketmain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.entity.BoardSecreataryEntity

class BoardSecreataryAdapter :
    BaseQuickAdapter<BoardSecreataryEntity?, BaseViewHolder>(R.layout.item_board_secreatary),
    LoadMoreModule {

    override fun convert(baseViewHolder: BaseViewHolder, boardSecreataryEntity: BoardSecreataryEntity?) {
        // A null entity leaves the row's views as they were last bound.
        if (boardSecreataryEntity != null) {
            baseViewHolder.setText(R.id.tv_board_time, boardSecreataryEntity.answerTime ?: "--")
            baseViewHolder.setText(R.id.tv_board_content, boardSecreataryEntity.answer ?: "--")
            // The question text goes into the view with id tv_board_answer.
            baseViewHolder.setText(R.id.tv_board_answer, boardSecreataryEntity.question ?: "--")
        }
    }


}
