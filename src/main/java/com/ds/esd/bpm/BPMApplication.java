package com.ds.esd.bpm;

import com.ds.esd.bpm.custom.plugins.right.InsteadSignGroupService;
import com.ds.esd.bpm.custom.plugins.right.NextActivityTreeService;
import com.ds.esd.bpm.custom.plugins.right.PerformGroupService;
import com.ds.esd.bpm.custom.plugins.right.ReaderGroupService;
import com.ds.server.JDSServer;

import javax.sql.DataSource;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;

/**
 * Starts the plug-in's controllers on the stand-in host. OrgTreeService serves every path under
 * /bpm/routeto/select/, so the four controllers that map some of the same paths stay out.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@ComponentScan(excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE,
        classes = {NextActivityTreeService.class, ReaderGroupService.class, PerformGroupService.class, InsteadSignGroupService.class}))
public class BPMApplication {

    public BPMApplication(DataSource dataSource) {
        JDSServer.setDataSource(dataSource);
    }

    public static void main(String[] args) {
        SpringApplication.run(BPMApplication.class, args);
    }
}
