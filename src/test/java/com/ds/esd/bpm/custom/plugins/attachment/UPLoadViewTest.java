/*
 * Builds the attachment upload view directly, without the Spring context, and checks its
 * components: a single block, aliased from the module name plus Main and filling the module, that
 * holds a single file upload filling the block, preparing form data and posting to the attach
 * upload path.
 */
package com.ds.esd.bpm.custom.plugins.attachment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ds.esd.custom.bean.MethodConfig;
import com.ds.esd.tool.module.EUModule;
import com.ds.esd.tool.ui.component.block.BlockComponent;
import com.ds.esd.tool.ui.component.form.FileUploadComponent;
import com.ds.esd.tool.ui.component.form.FileUploadProperties;
import com.ds.esd.tool.ui.enums.Dock;
import com.ds.esd.tool.ui.module.ModuleComponent;

import java.util.Map;

import org.junit.jupiter.api.Test;

class UPLoadViewTest {

    @Test
    void holdsOneBlockWithAFileUploadThatFillsIt() {
        // The module is named Att, which gives the block alias AttMain below; the map of values is
        // empty.
        UPLoadView view = new UPLoadView(new EUModule("Att", new ModuleComponent()), new MethodConfig(), Map.of());

        assertEquals(1, view.getChildren().size());
        BlockComponent block = (BlockComponent) view.getChildren().get(0);
        assertEquals("AttMain", block.getAlias());
        assertEquals(Dock.fill, block.getDock());
        assertEquals(1, block.getChildren().size());
        // Throws ClassCastException if the view puts any other kind of component or properties
        // there.
        FileUploadProperties properties = (FileUploadProperties) ((FileUploadComponent) block.getChildren().get(0)).getProperties();
        assertTrue(properties.isPrepareFormData());
        assertEquals(Dock.fill, properties.getDock());
        assertEquals("/custom/bpm/AttachUPLoad", properties.getUploadUrl());
    }
}
