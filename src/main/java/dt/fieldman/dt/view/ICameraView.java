/*
 * Receives a list of VehicleAttachments images to show, and a parameterless signal when uploading
 * ends.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.VehicleAttachments;

import java.util.List;

public interface ICameraView extends IBaseView{

    void updateImages(List<VehicleAttachments> imageList);
    void onFinishUpload();
}
