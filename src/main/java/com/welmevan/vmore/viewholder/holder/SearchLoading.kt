/*
 * Empty final class implementing SearchHolder, with no fields or methods.
 */
package com.welmevan.vmore.viewholder.holder

class SearchLoading:SearchHolder {
}
