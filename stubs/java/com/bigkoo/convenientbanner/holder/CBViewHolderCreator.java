// Stand-in for ConvenientBanner's CBViewHolderCreator (not served by any registry): the banner asks
// it for a new Holder for every page it builds.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
