/*
 * Drives the product detail screen's RecyclerView from a list of ProductDetailHolder items.
 * getItemViewType maps each item's class to a view type id, and two cases look further: for a
 * brief it uses the adapter's product type, and for a section it uses the section's review or
 * question type. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * casts the item to the model that holder binds. Several created holders are kept in fields so the
 * screen can later read the quantity and reset the submit forms. isBundleVoucher and
 * gapForReviewAndQA are read only when holders are built, so set them before the rows appear.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.enum_.ReviewQuestionType
import com.welmevan.vmore.model.response.QuestionListResponse
import com.welmevan.vmore.model.response.ReviewListResponse
import com.welmevan.vmore.viewholder.ProductBriefRetailViewHolder
import com.welmevan.vmore.viewholder.ProductBriefViewHolder
import com.welmevan.vmore.viewholder.ProductBriefVoucherViewHolder
import com.welmevan.vmore.viewholder.ProductDescriptionViewHolder
import com.welmevan.vmore.viewholder.ProductQuestionViewHolder
import com.welmevan.vmore.viewholder.ProductReviewViewHolder
import com.welmevan.vmore.viewholder.ProductSectionViewHolder
import com.welmevan.vmore.viewholder.ProductSubmitQAViewHolder
import com.welmevan.vmore.viewholder.ProductSubmitReviewViewHolder
import com.welmevan.vmore.viewholder.RelatedProductListViewHolder
import com.welmevan.vmore.viewholder.holder.ProductBrief
import com.welmevan.vmore.viewholder.holder.ProductDescription
import com.welmevan.vmore.viewholder.holder.ProductDetailHolder
import com.welmevan.vmore.viewholder.holder.ProductQA
import com.welmevan.vmore.viewholder.holder.ProductQASubmit
import com.welmevan.vmore.viewholder.holder.ProductReview
import com.welmevan.vmore.viewholder.holder.ProductReviewSubmit
import com.welmevan.vmore.viewholder.holder.ProductSection
import com.welmevan.vmore.viewholder.holder.ProductVoucherBrief
import com.welmevan.vmore.viewholder.holder.RelatedProductList

/**
 * type decides which brief layout is used. Each listener is handed to the holders that take it,
 * and the nullable ones reach those holders as null when absent.
 */
class ProductDetailAdapter(private val type: ProductType?,
                           mContext: Context,
                           private val seeMoreListener: ProductSectionViewHolder.SeeMoreListener,
                           private val submitReviewListener: ProductSubmitReviewViewHolder.SubmitReviewListener?,
                           private val submitQuestionListener: ProductSubmitQAViewHolder.SubmitQuestionListener?,
                           private val productDetailAdapterListener: ProductDetailAdapterListener?): BaseAdapter<ProductDetailHolder>(mContext) {

    /**
     * Each row kind gets its own view type id. getItemViewType uses it to label a position, and
     * onCreateViewHolder uses it to choose the layout and holder class.
     */
    companion object {
        private const val BRIEF_VOUCHER_TYPE = 4
        private const val BRIEF_RETAIL_TYPE = 13
        private const val DESCRIPTION_TYPE = 5
        private const val REVIEW_TYPE = 6
        private const val QA_TYPE = 7
        private const val REVIEW_SECTION_TYPE = 8
        private const val QA_SECTION_TYPE = 9
        private const val REVIEW_SUBMIT_TYPE = 10
        private const val QA_SUBMIT_TYPE = 11
        private const val RELATED_PRODUCT_LIST_TYPE = 12
    }

    /**
     * This is passed to the voucher brief holder when it is constructed, so changing it later does
     * not reach a holder that already exists.
     */
    var isBundleVoucher: Boolean = false
    /**
     * Holds the last brief holder created, whether voucher or retail. It stays null until the
     * brief row is first built, and quantity reads from it.
     */
    var briefViewHolder: ProductBriefViewHolder? = null
    /**
     * These are kept so clearReviewField and clearQuestionField can reset the forms. The null-safe
     * calls make both a no-op before the holders exist.
     */
    var submitReviewViewHolder: ProductSubmitReviewViewHolder? = null
    var submitQuestionViewHolder: ProductSubmitQAViewHolder? = null
    /**
     * This is passed to both submit holders as they are built, so it must be set, directly or
     * through setGapForReviewAndQA, before those rows are created.
     */
    var gapForReviewAndQA = 0
    var descriptionViewHolder: ProductDescriptionViewHolder? = null
    /**
     * Review and question sections share one layout and holder class, so two fields keep them
     * apart.
     */
    var reviewSectionViewHolder: ProductSectionViewHolder? = null
    var qaSectionViewHolder: ProductSectionViewHolder? = null
    // Java-style forms its callers use; @JvmName keeps them apart from the property accessors
    @JvmName("getBriefViewHolderCall") fun getBriefViewHolder() = briefViewHolder
    @JvmName("setGapForReviewAndQACall") fun setGapForReviewAndQA(value: Int) { gapForReviewAndQA = value }

    /**
     * Builds the holder for an id returned by getItemViewType. For the brief, description, section
     * and submit kinds it also stores the new holder in its field, replacing any earlier one.
     * Review, question and related-list holders are not kept. Unknown ids are delegated to the
     * base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            BRIEF_VOUCHER_TYPE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_brief_voucher, parent, false)
                val viewHolder = ProductBriefVoucherViewHolder(mContext, view, isBundleVoucher, productDetailAdapterListener)
                briefViewHolder = viewHolder
                briefViewHolder ?: super.createViewHolder(parent, viewType)
            }
            BRIEF_RETAIL_TYPE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_brief_retail, parent, false)
                val viewHolder = ProductBriefRetailViewHolder(mContext, view, productDetailAdapterListener)
                briefViewHolder = viewHolder
                briefViewHolder ?: super.createViewHolder(parent, viewType)
            }
            DESCRIPTION_TYPE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_description, parent, false)
                val viewHolder = ProductDescriptionViewHolder(view)
                descriptionViewHolder = viewHolder
                descriptionViewHolder ?: super.createViewHolder(parent, viewType)
            }
            REVIEW_TYPE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_review, parent, false)
                ProductReviewViewHolder(mContext, view)
            }
            QA_TYPE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_question, parent, false)
                ProductQuestionViewHolder(view)
            }
            REVIEW_SECTION_TYPE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_section, parent, false)
                val viewHolder = ProductSectionViewHolder(view, seeMoreListener)
                reviewSectionViewHolder = viewHolder
                reviewSectionViewHolder ?: super.createViewHolder(parent, viewType)
            }
            QA_SECTION_TYPE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_section, parent, false)
                val viewHolder = ProductSectionViewHolder(view, seeMoreListener)
                qaSectionViewHolder = viewHolder
                qaSectionViewHolder ?: super.createViewHolder(parent, viewType)
            }
            REVIEW_SUBMIT_TYPE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_submit_review, parent, false)
                val viewHolder = ProductSubmitReviewViewHolder(view, gapForReviewAndQA, submitReviewListener)
                submitReviewViewHolder = viewHolder
                submitReviewViewHolder ?: super.createViewHolder(parent, viewType)
            }
            QA_SUBMIT_TYPE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_submit_qa, parent, false)
                val viewHolder = ProductSubmitQAViewHolder(view, gapForReviewAndQA, submitQuestionListener)
                submitQuestionViewHolder = viewHolder
                submitQuestionViewHolder ?: super.createViewHolder(parent, viewType)
            }
            RELATED_PRODUCT_LIST_TYPE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.viewholder_related_product_list, parent, false)
                RelatedProductListViewHolder(mContext, view)
            }
            else ->{
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * The cast is chosen by the holder's class rather than by the view type, so each holder gets
     * the item at its position as the model its bind expects. A holder of any other class is not
     * bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ProductBriefVoucherViewHolder ->{
                holder.bind(getItem(position) as ProductVoucherBrief)
            }
            is ProductDescriptionViewHolder -> {
                holder.bind(getItem(position) as ProductDescription)
            }
            is ProductSectionViewHolder -> {
                holder.bind(getItem(position) as ProductSection)
            }
            is ProductReviewViewHolder -> {
                holder.bind(getItem(position) as ReviewListResponse.Data.ReviewItem?)
            }
            is ProductQuestionViewHolder -> {
                holder.bind(getItem(position) as QuestionListResponse.Data?)
            }
            is ProductSubmitReviewViewHolder -> {
                holder.bind(getItem(position) as ProductReviewSubmit?)
            }
            is ProductSubmitQAViewHolder -> {
                holder.bind(getItem(position) as ProductQASubmit?)
            }
            is RelatedProductListViewHolder -> {
                holder.bind(getItem(position) as RelatedProductList?)
            }
            is ProductBriefRetailViewHolder ->{
                holder.bind(getItem(position) as ProductBrief)
            }
        }
    }

    /**
     * The brief id depends on the adapter's type, not on the item. B4P_VOUCHER gives 4, and every
     * other value, null included, gives 13.
     */
    override fun getItemViewType(position: Int): Int {
        return when(val item = getItem(position)) {
            is ProductBrief -> {
                when(type){
                    ProductType.B4P_VOUCHER -> BRIEF_VOUCHER_TYPE
                    else -> BRIEF_RETAIL_TYPE
                }
            }
            is ProductDescription -> DESCRIPTION_TYPE
            is ProductReview -> REVIEW_TYPE
            is ProductQA -> QA_TYPE
            is ProductSection -> {
                // A section's own type picks the id. REVIEW gives 8, QUESTION gives 9, and
                // anything else falls back to the base adapter.
                if(item.type == ReviewQuestionType.REVIEW){
                    REVIEW_SECTION_TYPE
                } else if(item.type == ReviewQuestionType.QUESTION) {
                    QA_SECTION_TYPE
                } else{
                    super.getItemViewType(position)
                }
            }
            is ProductReviewSubmit -> REVIEW_SUBMIT_TYPE
            is ProductQASubmit -> QA_SUBMIT_TYPE
            is RelatedProductList -> RELATED_PRODUCT_LIST_TYPE
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Returns the quantity held by the brief holder, or null while no brief holder exists.
     */
    val quantity: String? get() {
        return briefViewHolder?.quantity
    }

    /**
     * Filters list for REVIEW sections and passes the first match, or null if none, to
     * getPositionByItem. It yields 0 whenever that lookup returns null.
     */
    val submitReviewHolderPosition: Int get() {
        val reviewSections = list.filter { it is ProductSection && it.type == ReviewQuestionType.REVIEW}
        return getPositionByItem(reviewSections.firstOrNull()) ?: 0
    }

    /**
     * Works the same way as the review version, but for the first QUESTION section, again falling
     * back to 0.
     */
    val submitQAHolderPosition: Int get() {
        val questionSections = list.filter { it is ProductSection && it.type == ReviewQuestionType.QUESTION}
        return getPositionByItem(questionSections.firstOrNull()) ?: 0
    }

    /**
     * Restores the review form to its defaults through its holder, and does nothing before that
     * holder has been created.
     */
    fun clearReviewField() {
        submitReviewViewHolder?.restoreDefault()
    }

    fun clearQuestionField() {
        submitQuestionViewHolder?.restoreDefault()
    }

}
