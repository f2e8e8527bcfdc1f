/*
 * Shows one level of a category filter tree in a RecyclerView and reports picks to its owning
 * BottomFilterFragment. newInstance sets the owner, the list and the layer before the view exists,
 * so setupView can hand that list to the adapter, and setupWithList can swap it later. A click
 * marks the item, clears other selections across the nested tree through clearChildrenSelected,
 * redraws, and passes the item up with its layer.
 */
package com.welmevan.vmore.screen.landing.retail

import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.FilterCategoryAdapter
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.model.response.ProductCategoryResponse
import kotlinx.android.synthetic.main.fragment_filter.*

class FilterFragment: BaseFragment(), FilterCategoryAdapter.FilterCategoryAdapterListener {

    override fun provideLayoutId(): Int = R.layout.fragment_filter

    var filterCategoryList: List<ProductCategoryResponse.Data>? = null
    var bottomFilterFragment: BottomFilterFragment? = null

    var adapter: FilterCategoryAdapter? = null

    // Depth of this list in the filter; only layer 0 records the clicked item's filter type on the
    // owner.
    var layer: Int = 0

    override fun setupDagger() {
    }

    override fun setupView() {
        val linearLayoutManager = LinearLayoutManager(context)
        mFilterRV.layoutManager = linearLayoutManager
        adapter = FilterCategoryAdapter(context, this, this)
        mFilterRV.adapter = adapter
        adapter?.let {
            adapter->
            adapter.setList(filterCategoryList)
        }
    }

    override fun setupLabel() {
    }

    override fun onItemClick(item: ProductCategoryResponse.Data?) {
        if(layer == 0){
            bottomFilterFragment?.currentFilterType = item?.filterType
        }
        item?.isSelected = true


        item?.let {
            // Root items skip the tree-wide clearing, so other selections stay as they are.
            if(!it.isRoot){
                clearChildrenSelected(filterCategoryList, it, false)
            }
        }
        adapter?.notifyDataSetChanged()
        bottomFilterFragment?.selectCategory(layer, item)
    }

    // Before setupView the adapter is still null, so the list is only stored here and gets applied
    // when the view is built.
    fun setupWithList(list : List<ProductCategoryResponse.Data>?){
        filterCategoryList = list
        adapter?.setList(list)
    }

    // A null selection deselects every item at every depth; then the owner's option whose filter
    // type is the current one is deselected too.
    fun clear(){
        clearChildrenSelected(filterCategoryList, null, false)

        val currentType = bottomFilterFragment?.currentFilterType
        bottomFilterFragment?.optionItemList?.find {
            it.filterType == currentType
        }?.isSelected = false
    }

    // clear selected tab in depth, cause nested objects are not
    // in the same level in data structure.
    fun clearChildrenSelected(currentList:  List<ProductCategoryResponse.Data>?, selectedItem : ProductCategoryResponse.Data?, isRoot : Boolean){
        // Outside root mode, every item except selectedItem (compared with equals) is deselected,
        // and non-empty children are walked. For A with children A1 and A2, plus B, selecting A2
        // leaves only A2 set. Root mode clears items that share selectedItem's filter type,
        // reselects selectedItem, and does not recurse.
        currentList?.let {
            list ->
            for(item in list){
                if(isRoot){
                    if(item.filterType == selectedItem?.filterType){
                        item.isSelected = false
                    }
                    if(item == selectedItem){
                        item.isSelected = true
                    }
                }else{
                    if(item != selectedItem){
                        item.isSelected = false
                    }
                    item.childrenList?.let {
                        childList ->
                        if(childList.isNotEmpty()){
                            clearChildrenSelected(item.childrenList, selectedItem, false)
                        }
                    }
                }
            }
        }
    }

    companion object{
        fun newInstance(_bottomFilterFragment : BottomFilterFragment?, list: List<ProductCategoryResponse.Data>?, _layer : Int) : FilterFragment{
            val f = FilterFragment()
            f.bottomFilterFragment = _bottomFilterFragment
            f.filterCategoryList = list
            f.layer = _layer
            return f
        }
    }

}
