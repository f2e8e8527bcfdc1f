/*
 * Lets the user submit Qoo10 order numbers with a purchase date. The fragment builds its presenter
 * through a Dagger component and checks the input when the submit action fires. It then hands the
 * input to the presenter, which answers through submitSuccess or submitError. Both outcomes are
 * shown as single-button dialogs, and only the success dialog's OK action goes back.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.utils.LabelManager
import com.obrafen.wkdialog.BaseSingleButtonListener
import kotlinx.android.synthetic.main.fragment_qoo_10.*
import javax.inject.Inject

class SubmissionQoo10Fragment : BaseFragment(), SubmissionQoo10FragmentContract.View {

    /**
     * Comes from SubmissionQoo10FragmentModule, which gives the presenter this fragment as its
     * view; being lateinit, it throws if used before setupDagger has run.
     */
    @Inject
    lateinit var presenter: SubmissionQoo10FragmentContract.Presenter

    override var tabInfo: TabInfo = TabInfo(LabelManager.getLabel("qoo10_submission"), 0, 0, 0, 0)

    /**
     * Each call builds a new component and module holding this fragment, so each call also makes a
     * new presenter.
     */
    override fun setupDagger() {
        DaggerSubmissionQoo10FragmentComponent.builder()
                .appComponent(context?.getAppComponent())
                .submissionQoo10FragmentModule(SubmissionQoo10FragmentModule(this))
                .build()
                .inject(this)
    }

    override fun setupLabel() {
        mNoteTV.text = LabelManager.getLabel("note:_all_submission_must_be_within_7_days_from_date_of_purchase")
        mItemLabel.text = LabelManager.getLabel("item")
        mAddItemTV.text = LabelManager.getLabel("_add_order_number")

        // Checks run in order: purchase date first, then order count, and the first failure shows
        // a dialog and sends nothing. For example, with a date picked but zero orders, the user
        // sees "please_fill_in_order_no" and no request is made. With no selected country, the
        // country id goes to the presenter as null.
        mActionPanel.action(LabelManager.getLabel("submit")) {

            if (mOrderView.getPurchasedDate() == null)
                SingleButtonDialog(context)
                        .generalErrorDialog(LabelManager.getLabel("please_select_purchase_date"))
                        .show()
            else if (mOrderView.getOrderList().size == 0)
                SingleButtonDialog(context)
                        .generalErrorDialog(LabelManager.getLabel("please_fill_in_order_no"))
                        .show()
            else
                presenter.submitQoo10(
                        CacheManager.getSelectedCountry()?.countryId,
                        mOrderView.getPurchasedDate(), mOrderView.getOrderList())
        }
    }

    override fun setupView() {
        mAddItemTV.setOnClickListener { mOrderView.addOrderField() }
    }

    /**
     * The OK action calls onBackPressed only when the context is a BaseActivity; otherwise it does
     * nothing.
     */
    override fun submitSuccess(msg: String?) {
        SingleButtonDialog(context)
                .listener(object : BaseSingleButtonListener {
                    override fun onAction() {
                        (context as? BaseActivity)?.onBackPressed()
                    }
                })
                .action(LabelManager.getLabel("ok"))
                .title(getString(R.string.app_name))
                .message(msg)
                .show()
    }

    /**
     * The list is the error response's orderNoList, possibly null, and it reaches the order view
     * before the dialog is shown.
     */
    override fun submitError(msg: String?, list: List<String>?) {
        mOrderView.clearFieldNotMeetCriteria(list)
        SingleButtonDialog(context)
                .generalErrorDialog(msg)
                .show()
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_qoo_10
    }
}
