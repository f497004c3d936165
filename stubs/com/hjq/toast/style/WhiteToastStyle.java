// Stand-in for Toaster's style.WhiteToastStyle: the style App hands to Toaster.init; the plain
// system toast is shown whatever the style.
package com.hjq.toast.style;

public class WhiteToastStyle {
}
