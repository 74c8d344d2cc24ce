/*
 * Lets the user edit their stored nickname. initData first builds the title bar with a save
 * action, then fills the field from UserUtils, opens the keyboard and adds a watcher that shows or
 * hides the clear icon as the text changes. The save action checks the trimmed-or-raw text from
 * EditTextUtils and hands a name map to the injected presenter field e. The presenter answers
 * through onSubmitCodeSuccess, which clears the HTTP cache and stores the new name locally, or
 * through onSubmitCodeError.
 */
package com.rentetia.fortune.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.EditTextUtils;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.HttpUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.presenter.UserPresenter;

@Route(path = "/user/nickName", extras = 6886)
public class PageModifyNickName extends BaseActivity<UserPresenter> implements UserContract.UserView {

    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.btnClrAcco)
    ImageView ivClearNickName;
    private TextView saveTextView;
    private String savedNickName;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component around a UserModule bound to this view and injects this
        // activity, which supplies the presenter used as e on save.
        UserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.page_modifynickname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This must run before the watcher is added, because afterTextChanged uses saveTextView,
        // which is only assigned inside initTitleBar.
        initTitleBar();

        savedNickName = UserUtils.getUserName();
        if (!TextUtils.isEmpty(savedNickName)) {
            nickName.setText(savedNickName);
            // Puts the cursor after the last character so that typing extends the stored name
            // instead of inserting at the start.
            Selection.setSelection(nickName.getText(), nickName.getText().length());
        }
        KeyboardUtils.getInstance().showKeyboard(nickName);
        nickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field hides the clear icon; any character at all shows it and recolours
                // the save label.
                if (s.length() > 0) {

                    ivClearNickName.setVisibility(View.VISIBLE);

                    saveTextView.setTextColor(ContextCompat.getColor(PageModifyNickName.this, R.color.tab_select_text_color));

                } else {

                    ivClearNickName.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initTitleBar() {
        UITitleBar titleBar = g(getString(R.string.modifyNickName));
        // The save action shows the save string as text; getDrawable returns 0, so it has no icon.
        UITitleBar.TitleBarListener saveAction = new UITitleBar.TitleBarListener() {
            @Override
            public String getText() {
                return getString(R.string.save);
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void onClick(View v) {
                String name = EditTextUtils.getText(nickName);
                if (!TextUtils.isEmpty(name)) {
                    // nickname must be 2 to 14 characters long
                    if (name.length() < 2 || name.length() > 14) {
                        b(getString(R.string.nick_name_tip), 4);
                        return;
                    }
                    PageModifyNickName.this.i("");
                    // The request body is the string form of a map with the single key "name"; the
                    // outcome comes back through onSubmitCodeSuccess or onSubmitCodeError.
                    e.submitCode(StringMapper.a("name", name).toString());
                } else {
                    b(getString(R.string.pls_input_name), 4);
                }
            }
        };
        titleBar.addAction(saveAction);
        // This view is kept so the text watcher can recolour the save label once text is entered.
        saveTextView = (TextView) titleBar.getActionView(saveAction);
    }

    @OnClick(R.id.btnClrAcco)
    public void onClickClear() {
        nickName.setText("");
    }

    @Override
    public void onSubmitCodeSuccess() {
        HttpUtils.clearCache();
        L();
        // The name is read from the field again here rather than taken from the value that was
        // submitted.
        UserUtils.saveUserName(EditTextUtils.getText(nickName));
        b(getString(R.string.modifyUserInfoSuccess), 2);
        e0();
    }

    @Override
    public void onSubmitCodeError(e_2 message) {
        L();
        b(message.b(), 3);
    }
}
