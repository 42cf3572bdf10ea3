// Stand-in for the platform's FileUploadComponent: a file upload control, set up by its FileUploadProperties.
package com.ds.esd.tool.ui.component.form;

import com.ds.esd.tool.ui.component.Component;

public class FileUploadComponent extends Component {
}
