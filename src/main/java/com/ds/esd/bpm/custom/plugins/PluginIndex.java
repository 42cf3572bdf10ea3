/*
 * Lists released process definition versions for the start-process grid, optionally limited to one
 * project. getProcessDefVersionList builds a BPMCondition on publication status and ANDs it with
 * an IN subquery on process definition ids. It runs that condition through the workflow client
 * from getClient and converts the resulting page into ProcessDefVersionView rows. Before resolving
 * the client, getClient stores the admin user's id in the session under JDSUSERID whenever the
 * action context holds no JDSClientService.
 */
package com.ds.esd.bpm.custom.plugins;

import com.ds.bpm.client.ProcessDefVersion;
import com.ds.bpm.engine.WorkflowClientService;
import com.ds.bpm.engine.query.BPMCondition;
import com.ds.bpm.engine.query.BPMConditionKey;
import com.ds.bpm.enums.process.ProcessDefVersionStatus;
import com.ds.common.JDSException;
import com.ds.common.query.JoinOperator;
import com.ds.common.query.Operator;
import com.ds.config.ErrorListResultModel;
import com.ds.config.ListResultModel;
import com.ds.context.JDSActionContext;
import com.ds.enums.db.MethodChinaName;
import com.ds.esd.bpm.worklist.view.ProcessDefVersionView;
import com.ds.esd.client.ESDFacrory;
import com.ds.esd.client.Project;
import com.ds.esd.custom.annotation.GridViewAnnotation;
import com.ds.esd.custom.module.annotation.ModuleAnnotation;
import com.ds.esd.dsm.domain.annotation.BpmDomain;
import com.ds.esd.dsm.domain.enums.BpmDomainType;
import com.ds.jds.core.esb.EsbUtil;
import com.ds.server.JDSClientService;
import com.ds.server.JDSServer;
import com.ds.web.annotation.Aggregation;
import com.ds.web.annotation.AggregationType;
import com.ds.web.util.PageUtil;

import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/bpm/plugins/")
@MethodChinaName(cname = "插件", imageClass = "bpmfont bpm-gongzuoliu-moxing")
@BpmDomain(type = BpmDomainType.route)
@Aggregation(rootClass = PluginIndex.class, type = AggregationType.customDomain)
public class PluginIndex {

    @MethodChinaName(cname = "启动流程")
    @ModuleAnnotation(caption = "启动流程", imageClass = "bpmfont bpmgongzuoliuzhutiguizeweihuguanli")
    @GridViewAnnotation(editorPath = "NewProcess")
    @RequestMapping(method = RequestMethod.POST, value = "ProcessDefVersionList")
    @ResponseBody
    public ListResultModel<List<ProcessDefVersionView>> getProcessDefVersionList(String projectId) {
        ListResultModel<List<ProcessDefVersionView>> worklist = new ListResultModel<List<ProcessDefVersionView>>();
        try {
            // The base condition keeps only versions whose publication status equals the RELEASED
            // type.
            BPMCondition condition = new BPMCondition(BPMConditionKey.PROCESSDEF_VERSION_PUBLICATIONSTATUS, Operator.EQUALS, ProcessDefVersionStatus.RELEASED.getType());
            // A null or empty projectId falls through to the space-wide filter in the else branch.
            if (projectId != null && !projectId.equals("")) {
                Project project = ESDFacrory.getESDClient().getProjectById(projectId);
                // Restricts the ids to process definitions whose CLASSIFICATION equals the project
                // name; escapeSql doubles quotes first, so a name O'Neil is written as 'O''Neil'.
                BPMCondition projectCondition = new BPMCondition(BPMConditionKey.PROCESSDEF_VERSION_PROCESSDEF_ID, Operator.IN, "SELECT PROCESSDEF_ID FROM BPM_PROCESSDEF WHERE CLASSIFICATION='" + escapeSql(project.getProjectName()) + "'");
                condition.addCondition(projectCondition, JoinOperator.JOIN_AND);
            } else {
                // Without a project, the filter matches SYSTEMCODE against the current space's
                // name, so only processes of that space are listed.
                BPMCondition sysCondition = new BPMCondition(BPMConditionKey.PROCESSDEF_VERSION_PROCESSDEF_ID, Operator.IN, "SELECT PROCESSDEF_ID FROM BPM_PROCESSDEF WHERE SYSTEMCODE='" + escapeSql(ESDFacrory.getESDClient().getSpace().getName()) + "'");
                condition.addCondition(sysCondition, JoinOperator.JOIN_AND);
            }

            ListResultModel<List<ProcessDefVersion>> versionList = this.getClient().getProcessDefVersionList(condition, null, null);
            // changPageList maps each ProcessDefVersion in the returned page onto a
            // ProcessDefVersionView.
            worklist = PageUtil.changPageList(versionList, ProcessDefVersionView.class);
        } catch (Exception e) {
            ErrorListResultModel<List<ProcessDefVersionView>> error = new ErrorListResultModel<>();
            error.setErrdes(e.getMessage());
            worklist = error;
            e.printStackTrace();
        }

        return worklist;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // String.valueOf turns a null value into the text null instead of throwing.
        return String.valueOf(value).replace("'", "''");
    }


    public WorkflowClientService getClient() {
        JDSClientService actionContext = (JDSClientService) JDSActionContext.getActionContext().Par(JDSClientService.class);
        // If the session setup fails, the exception is only printed, and the client is still
        // resolved and returned.
        if (actionContext == null) {
            try {
                JDSActionContext.getActionContext().getSession().put("JDSUSERID", JDSServer.getInstance().getAdminUser().getId());
            } catch (JDSException e) {
                e.printStackTrace();
            }
        }
        return (WorkflowClientService) EsbUtil.parExpression("$BPMC");
    }
}
