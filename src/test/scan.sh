#!/bin/bash
# Scans an sdk and a tenant project with the installed plugin.
dir=$(mktemp -d)
passed=0 failed=0

project() {
    mkdir -p "$dir/$1/src/main/java/p"
    echo "package p; $3" > "$dir/$1/src/main/java/p/$2.java"
    echo "<project><modelVersion>4.0.0</modelVersion><groupId>scan.test</groupId><artifactId>$1</artifactId>
<version>1</version><dependencies>$4</dependencies><properties><maven.compiler.source>8</maven.compiler.source>
<maven.compiler.target>8</maven.compiler.target></properties></project>" > "$dir/$1/pom.xml"
}

check() {
    out=$(cd "$dir/$1" && mvn -B install com.ai.bmg:ability-scan-maven-plugin:1.0:scan -Dtype=$2 2>&1)
    if grep -q "$3" <<< "$out" && { [ -z "$4" ] || ! grep -q "$4" <<< "$out"; }; then
        passed=$((passed + 1))
    else
        failed=$((failed + 1))
        echo "FAIL: -Dtype=$2 on $1"
    fi
}

project order-sdk Point "public interface Point {}"
project order-tenant Impl "public class Impl implements Point {}" \
    "<dependency><groupId>scan.test</groupId><artifactId>order-sdk</artifactId><version>1</version></dependency>"
check order-sdk D "saved 1 domain extension points"
check order-sdk A "未扫到商业能力信息。扫描结束"
check order-tenant T "saved 1 tenant extension implementations"
check order-tenant D "领域包名需包含sdk" saved
rm -rf "$dir"
printf '\n%d passed, %d failed\n' $passed $failed
[ $failed -eq 0 ]
