/*
 * Pairs an asset type's numeric id with its name; the constructor sets both fields.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class AssetType {
    @Expose
    public int AssetTypeUno;
    @Expose
    public String AssetTypeName;

    public AssetType(int assetTypeUno, String assetTypeName) {
        AssetTypeUno = assetTypeUno;
        AssetTypeName = assetTypeName;
    }
}
