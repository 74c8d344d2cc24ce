// Stand-in for ARouter's ISyringe (com.alibaba:arouter-api); see launcher/ARouter for why.
package com.alibaba.android.arouter.facade.template;

/** A generated Xxx$$ARouter$$Autowired class: fills the @Autowired fields of its target. */
public interface ISyringe {
    void inject(Object target);
}
