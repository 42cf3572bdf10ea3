/*
 * Builds the UI of an attachment upload module: a fill-docked block holding a single file-upload
 * component that posts to /custom/bpm/AttachUPLoad. The block is named after the module and goes
 * into the dialog component when one exists, otherwise directly into this module component.
 */
package com.ds.esd.bpm.custom.plugins.attachment;

import com.ds.bpm.client.ActivityInst;
import com.ds.esd.custom.bean.MethodConfig;
import com.ds.esd.tool.module.EUModule;
import com.ds.esd.tool.ui.component.block.BlockComponent;
import com.ds.esd.tool.ui.component.form.FileUploadComponent;
import com.ds.esd.tool.ui.component.form.FileUploadProperties;
import com.ds.esd.tool.ui.enums.Dock;
import com.ds.esd.tool.ui.module.ModuleComponent;
import com.ds.jds.core.esb.EsbUtil;

import java.util.Map;

public class UPLoadView extends ModuleComponent {

    public UPLoadView(EUModule euModule, MethodConfig methodConfig, Map<String, Object> globOptions) {
        this.euModule = euModule;

        ActivityInst activityInst = (ActivityInst) EsbUtil.parExpression("$currActivityInst", ActivityInst.class);

        FileUploadComponent uploadComponent = new FileUploadComponent();
        FileUploadProperties fileUploadProperties = new FileUploadProperties();
        // The upload component prepares form data with the upload and docks to fill its block,
        // which itself fills the module, so the upload area covers the whole view.
        fileUploadProperties.setPrepareFormData(true);
        fileUploadProperties.setDock(Dock.fill);
        fileUploadProperties.setUploadUrl("/custom/bpm/AttachUPLoad");
        uploadComponent.setProperties(fileUploadProperties);


        // The block name is the module name followed by Main; for example, a module named Upload
        // yields UploadMain.
        BlockComponent mainComponent = new BlockComponent(Dock.fill, euModule.getName() + "Main");

        mainComponent.addChildren(uploadComponent);
        methodConfig.getModuleBean();

        if (this.getDialogComponent() != null) {
            this.getDialogComponent().addChildren(mainComponent);
        } else {
            this.addChildren(mainComponent);
        }
    }
}
