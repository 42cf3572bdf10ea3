/*
 * Serves the selection of a process step's right holders, as a tab page and as organization trees.
 * performSelect returns one tab per PerformGroupEnums value, each typed MultiActivityTree. The
 * Readers, Performs and InsteadSigns endpoints all hand their arguments to getOrgTree, so the
 * performGroup argument decides which person list is read, not the endpoint. getOrgTree fetches
 * the next activity definition from the workflow client that getClient resolves and looks up the
 * top org. It then takes the matching person list from the definition's right settings and wraps
 * it, with the orgs that getAllOrg and addOrg collect, into one PerformOrgTree.
 */
package com.ds.esd.bpm.custom.plugins.right;

import com.alibaba.fastjson.annotation.JSONField;
import com.ds.bpm.client.ActivityDef;
import com.ds.bpm.client.ActivityDefRight;
import com.ds.bpm.client.RouteToType;
import com.ds.bpm.engine.WorkflowClientService;
import com.ds.bpm.enums.right.PerformGroupEnums;
import com.ds.config.ErrorTreeListResultModel;
import com.ds.config.TreeListResultModel;
import com.ds.esd.custom.annotation.TreeViewAnnotation;
import com.ds.esd.custom.annotation.nav.NavButtonViewsViewAnnotation;
import com.ds.esd.custom.api.annotation.APIEventAnnotation;
import com.ds.esd.custom.module.annotation.ModuleAnnotation;
import com.ds.esd.dsm.domain.annotation.BpmDomain;
import com.ds.esd.dsm.domain.enums.BpmDomainType;
import com.ds.esd.util.TabPageUtil;
import com.ds.jds.core.esb.EsbUtil;
import com.ds.org.Org;
import com.ds.org.OrgNotFoundException;
import com.ds.org.Person;
import com.ds.server.OrgManagerFactory;
import com.ds.web.annotation.Aggregation;
import com.ds.web.annotation.AggregationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/bpm/plugins/select/")
@BpmDomain(type = BpmDomainType.right)
@Aggregation(type = AggregationType.customDomain, rootClass = PerformTreeService.class)
public class PerformTreeService {

    @NavButtonViewsViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation
    @RequestMapping(method = RequestMethod.POST, value = "performSelect")
    @ResponseBody
    public TreeListResultModel<List<MultiActivityTree>> performSelect(String activityInstId, String nextActivityDefId, RouteToType action) {
        // Tabs follow the declaration order of the PerformGroupEnums constants, because values()
        // returns them in that order.
        return TabPageUtil.getTabList(Arrays.asList(PerformGroupEnums.values()), MultiActivityTree.class);
    }

    @TreeViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation
    @RequestMapping(method = RequestMethod.POST, value = "Readers")
    @ResponseBody
    public TreeListResultModel<List<PerformOrgTree>> getReaders(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup, String topOrgId) {
        return getOrgTree(activityInstId, nextActivityDefId, performGroup, topOrgId);
    }

    @TreeViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation
    @RequestMapping(method = RequestMethod.POST, value = "Performs")
    @ResponseBody
    public TreeListResultModel<List<PerformOrgTree>> getPerforms(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup, String topOrgId) {
        return getOrgTree(activityInstId, nextActivityDefId, performGroup, topOrgId);
    }

    @TreeViewAnnotation
    @ModuleAnnotation(dynLoad = true)
    @APIEventAnnotation
    @RequestMapping(method = RequestMethod.POST, value = "InsteadSigns")
    @ResponseBody
    public TreeListResultModel<List<PerformOrgTree>> getInsteadSignsTree(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup, String topOrgId) {
        return getOrgTree(activityInstId, nextActivityDefId, performGroup, topOrgId);
    }

    /**
     * Any failure is printed and answered with an error model holding its message. Failures
     * include an unknown activity definition, a top org that cannot be found, or a null
     * performGroup, since a switch on a null enum throws.
     */
    private TreeListResultModel<List<PerformOrgTree>> getOrgTree(String activityInstId, String nextActivityDefId, PerformGroupEnums performGroup, String topOrgId) {
        TreeListResultModel<List<PerformOrgTree>> orgTreeResultModule = new TreeListResultModel<>();
        List<PerformOrgTree> activityTrees = new ArrayList<>();
        ActivityDef activityDef = null;
        try {
            activityDef = getClient().getActivityDef(nextActivityDefId);
            ActivityDefRight activityDefRight = activityDef.getRightAttribute();
            List<Person> personList = new ArrayList<>();
            // The top org is looked up before any person list is read; if the lookup throws
            // OrgNotFoundException, the whole request is answered with the error model.
            Org topOrg = getTopOrg(topOrgId);
            // Only these three constants pick a list; any other value keeps the empty list above,
            // so the tree holds the top org with no people and no orgs.
            switch (performGroup) {
                case readers:
                    personList = activityDefRight.getReaderPersons();
                    break;
                case performs:
                    personList = activityDefRight.getPerFormPersons();
                    break;
                case insteadSigns:
                    personList = activityDefRight.getInsteadSignPersons();
                    break;
            }
            // getAllOrg calls size() on personList, so a null list from the right settings throws
            // here and the caller gets the error model.
            PerformOrgTree orgTree = new PerformOrgTree(topOrg, personList, getAllOrg(personList, topOrgId), true, null);
            activityTrees.add(orgTree);
            orgTreeResultModule.setData(activityTrees);
        } catch (Exception e) {
            ErrorTreeListResultModel<List<PerformOrgTree>> error = new ErrorTreeListResultModel<>();
            error.setErrdes(e.getMessage());
            orgTreeResultModule = error;
            e.printStackTrace();
        }

        return orgTreeResultModule;

    }

    /**
     * Collects each person's orgs plus their ancestors once each, keyed by org id, and returns
     * them in HashMap order rather than person order. Example: one person in org C, whose parent
     * is B, whose parent is A, with topOrgId B. C is stored, B is reached as C's parent, and since
     * B is the top org its parent A is stored and the walk ends, giving C, B and A. An empty
     * person list gives an empty list.
     */
    private  List<Org> getAllOrg(List<Person> personList,String topOrgId) {
        Map<String, Org> orgMap = new HashMap<>();
        List<Org> allOrgs=new ArrayList<Org>();
        for (int i = 0; i < personList.size(); i++) {
            Person person = personList.get(i);
            List<Org> orgs = person.getOrgList();
            if (orgs != null) {
                for (Org org : orgs) {
                    // An org already stored, directly or as an ancestor of an earlier org, is
                    // skipped so its chain is not walked again.
                    if (orgMap.containsKey(org.getOrgId())) {
                        continue;
                    }
                    addOrg(orgMap, org,topOrgId);
                }
            }
        }
        allOrgs.addAll(orgMap.values());
        return allOrgs;
    }


    @JSONField(serialize = false)
    private Org getTopOrg(String topOrgId) throws OrgNotFoundException {
        return OrgManagerFactory.getOrgManager().getOrgByID(topOrgId);

    }

    // Adds the org and its ancestors; at the top org only its direct parent is added.
    private Map<String,Org> addOrg(Map<String,Org> map, Org org,String topOrgId) {
        if (org != null) {
            map.put(org.getOrgId(), org);
            Org parent = org.getParent();
            // A missing parent ends the walk, so with a null topOrgId the chain runs up to the
            // root.
            if (parent != null) {
                // At the top org the parent is stored but not climbed, so the result reaches
                // exactly one level above the top org.
                if (topOrgId != null&&org.getOrgId().equals(topOrgId)) {
                    map.put(parent.getOrgId(), parent);
                } else {
                    // A parent already in the map is not climbed again, which ends the recursion
                    // early when people share ancestors.
                    if (!map.containsKey(parent.getOrgId())) {
                        addOrg(map, parent,topOrgId);
                    }
                }
            }
        }
        return map;
    }

    /**
     * With serialize = false, fastjson does not expose this getter as a client property when the
     * service is serialized.
     */
    @JSONField(serialize = false)
    public WorkflowClientService getClient() {
        // The client is resolved on each call from the ESB expression "$BPMC"; the cast throws if
        // the expression yields an object of another type.
        return (WorkflowClientService) EsbUtil.parExpression("$BPMC");
    }

}
